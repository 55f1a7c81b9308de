/* Part of the stand-in for the "cesarz" web application (see README): units screens.
   Unit list ("Kartoteka jednostek"), create-unit form with its date picker, unit view, liquidation modal. */
(function () {
  'use strict';

  var el = App.el;
  var LEVELS = ['Jednostka organizacyjna urzędu miasta', 'Urząd miasta', 'Jednostka samorządu terytorialnego'];
  var TYPES = ['Jednostka budżetowa', 'Samorządowy zakład budżetowy'];
  var MONTHS = ['styczeń', 'luty', 'marzec', 'kwiecień', 'maj', 'czerwiec', 'lipiec', 'sierpień', 'wrzesień',
    'październik', 'listopad', 'grudzień'];
  var WEEKDAYS = ['Pn', 'Wt', 'Śr', 'Cz', 'Pt', 'So', 'Nd'];

  function pad(n) { return (n < 10 ? '0' : '') + n; }

  // A month calendar (class names after kekeh's mydatepicker). buttonType: 'button' on the create form, null in the
  // liquidation modal. The first button is "previous month". onSelect(yyyy-mm-dd).
  function calendar(value, buttonType, onSelect) {
    var now = new Date(), today = now.getFullYear() + '-' + pad(now.getMonth() + 1) + '-' + pad(now.getDate());
    var start = /^\d{4}-\d{2}-\d{2}$/.test(value) ? value : today;
    var year = Number(start.slice(0, 4)), month = Number(start.slice(5, 7)) - 1;
    var box = el('div', { class: 'selector', style: 'display:inline-block; border:1px solid #999; padding:4px' });

    function button(cls, label, action) {
      return el('button', { type: buttonType, class: cls, onclick: function (event) {
        event.preventDefault();
        action();
      } }, [label]);
    }
    function move(months) {
      var m = year * 12 + month + months;
      year = Math.floor(m / 12);
      month = m - year * 12;
      render();
    }
    function render() {
      box.textContent = '';
      box.appendChild(el('table', { class: 'header' }, [el('tbody', {}, [el('tr', {}, [
        el('td', {}, [button('headerbtn headerprevmonth', '‹', function () { move(-1); }),
          el('span', { class: 'headermonthtxt', text: ' ' + MONTHS[month] + ' ' }),
          button('headerbtn headernextmonth', '›', function () { move(1); })]),
        el('td', {}, [button('headerbtn headerprevyear', '‹', function () { move(-12); }),
          el('span', { class: 'headeryeartxt', text: ' ' + year + ' ' }),
          button('headerbtn headernextyear', '›', function () { move(12); })]),
        el('td', {}, [button('headertodaybtn headertodaybtnenabled', 'Dziś', function () {
          onSelect(today);
        })])
      ])])]));
      var first = Date.UTC(year, month, 1);
      var offset = (new Date(first).getUTCDay() + 6) % 7;          // Monday first
      var day = new Date(Date.UTC(year, month, 1 - offset));
      var rows = [];
      for (var w = 0; w < 6; w++) {
        var cells = [];
        for (var d = 0; d < 7; d++) {
          var kind = day.getUTCMonth() === month ? 'currmonth' : (day.getTime() < first ? 'prevmonth' : 'nextmonth');
          var text = day.getUTCFullYear() + '-' + pad(day.getUTCMonth() + 1) + '-' + pad(day.getUTCDate());
          cells.push(el('td', { class: 'daycell', style: 'cursor:pointer; text-align:center',
            onclick: (function (t) { return function () { onSelect(t); }; }(text)) }, [
            el('div', { class: 'datevalue ' + kind }, [el('span', { text: String(day.getUTCDate()) })])
          ]));
          day.setUTCDate(day.getUTCDate() + 1);
        }
        rows.push(el('tr', {}, cells));
      }
      box.appendChild(el('table', { class: 'caltable' }, [
        el('thead', {}, [el('tr', {}, WEEKDAYS.map(function (n) { return el('th', { text: n }); }))]),
        el('tbody', {}, rows)
      ]));
    }
    render();
    return box;
  }

  // ---- unit list ------------------------------------------------------------------------------------------------

  function status(u) {
    return u.liquidated ? 'zlikwidowana ' + (u.liquidationDate || '') : 'aktywna';
  }

  App.screens.units = function () {
    var selected = null;
    var tbody = el('tbody');
    App.db.units.forEach(function (u) {
      // The first cell is wider than half the row: a click on the <tr> (By.id(code)) is aimed at the row's centre,
      // and Firefox's WebDriver accepts it only if the row's first cell lies there (Mozilla bug 1448825).
      var row = el('tr', { id: u.code, style: 'cursor:pointer' }, [u.code, u.shortName, u.name, status(u)].map(
        function (t, i) { return el('td', { style: i === 0 ? 'width:60%' : null }, [el('div', { text: t })]); }));
      row.addEventListener('click', function () {
        Array.prototype.forEach.call(tbody.children, function (r) { r.classList.remove('selected'); });
        row.classList.add('selected');
        selected = u.code;
      });
      tbody.appendChild(row);
    });
    var element = el('cesarz-units-list', {}, [
      el('div', { class: 'screen-title', text: 'Kartoteka jednostek' }),
      el('div', {}, [el('table', {}, [
        el('thead', {}, [el('tr', {}, ['Kod', 'Nazwa skrócona', 'Nazwa', 'Status'].map(function (t, i) {
          return el('th', { text: t, style: i === 0 ? 'width:60%' : null });
        }))]),
        tbody
      ])])
    ]);
    return {
      element: element,
      toolbar: [
        { id: 'toolbar-button-navigateToCreateUnit', label: 'Dodaj', onClick: function () { App.show('createUnit'); } },
        { id: 'toolbar-button-openSelected', label: 'Pokaż', onClick: function () {
          if (selected) App.show('unitView', selected);
        } },
        { id: 'toolbar-button-liquidateSelected', label: 'Likwiduj', onClick: function () {
          if (selected) liquidate(App.unit(selected));
        } }
      ]
    };
  };

  // ---- create-unit form -----------------------------------------------------------------------------------------

  function group(label, id, control) {
    return el('div', { class: 'form-group' }, [el('label', { for: id, text: label + ' ' }), control]);
  }

  function select(id, options) {
    return el('select', { id: id }, [el('option', { value: '' }, [''])].concat(options.map(function (o) {
      return el('option', { value: o }, [o]);
    })));
  }

  function checkbox(id, label) {
    return el('div', { class: 'form-group' }, [el('div', { class: 'col-sm-offset-4 col-sm-8' }, [
      el('div', { class: 'checkbox' }, [el('label', {}, [el('input', { type: 'checkbox', id: id }), ' ' + label])])
    ])]);
  }

  function validate(v) {
    if (!v.code) return 'kod jednostki jest wymagany';
    if (v.code.length > 15) return 'kod jednostki może mieć najwyżej 15 znaków';
    if (v.shortName.length > 50) return 'nazwa skrócona może mieć najwyżej 50 znaków';
    if (!/^\d{10}$/.test(v.nip.replace(/-/g, ''))) return 'NIP musi składać się z 10 cyfr';
    if (!/^\d{9}$/.test(v.regon)) return 'REGON musi składać się z 9 cyfr';
    if (v.regon2 !== '' && !/^\d{5}$/.test(v.regon2)) return 'REGON2 musi składać się z 5 cyfr';
    return null;
  }

  App.screens.createUnit = function () {
    var input = {};
    ['code', 'shortName', 'name', 'regon', 'regon2', 'nip'].forEach(function (id) {
      input[id] = el('input', { id: id, type: 'text' });
    });
    input.description = el('textarea', { id: 'description', rows: '2' });
    input.parent = select('parent.id', App.db.units.map(function (u) { return u.shortName; }));
    input.level = select('level.id', LEVELS);
    input.type = select('type.id', TYPES);
    var date = el('input', { id: 'date', type: 'text' });
    var opener = el('button', { type: 'button', class: 'btn btn-default', onclick: toggle }, ['Kalendarz']);
    var dateGroup = el('div', { class: 'form-group' }, [el('label', { for: 'date', text: 'Data utworzenia ' }), date, ' ',
      opener]);
    var cal = null;

    function toggle() {
      if (cal) {
        cal.remove();
        cal = null;
        return;
      }
      cal = calendar(date.value, 'button', function (text) {
        date.value = text;
        toggle();
      });
      dateGroup.insertBefore(cal, opener.nextSibling);
    }

    var send = el('button', { id: 'send', type: 'submit', class: 'btn btn-primary', disabled: true }, ['Zapisz']);
    function updateSend() { send.disabled = input.code.value === ''; }
    input.code.addEventListener('input', updateSend);
    input.code.addEventListener('change', updateSend);

    var rdw = checkbox('isRdw', 'RDW'), wn = checkbox('isWn', 'WN');
    var form = el('form', {}, [
      el('div', {}, [
        group('Kod', 'code', input.code),
        group('Nazwa skrócona', 'shortName', input.shortName),
        group('Nazwa', 'name', input.name),
        group('Jednostka nadrzędna', 'parent.id', input.parent),
        group('Poziom', 'level.id', input.level),
        group('Typ', 'type.id', input.type)
      ]),
      el('div', {}, [el('div', {}, [
        rdw,
        wn,
        dateGroup,
        group('REGON', 'regon', input.regon),
        group('REGON2', 'regon2', input.regon2),
        group('NIP', 'nip', input.nip),
        group('Opis', 'description', input.description)
      ])]),
      send
    ]);
    form.addEventListener('submit', function (event) {
      event.preventDefault();
      var v = {
        code: input.code.value, shortName: input.shortName.value, name: input.name.value,
        parent: input.parent.value, level: input.level.value, type: input.type.value,
        isRdw: rdw.querySelector('input').checked, isWn: wn.querySelector('input').checked,
        description: input.description.value, date: date.value,
        regon: input.regon.value, regon2: input.regon2.value, nip: input.nip.value,
        liquidated: false, liquidationDate: ''
      };
      var reason = validate(v);
      App.error(form, reason);
      if (reason) return;
      App.db.units.push(v);
      App.save();
      App.show('units');
    });
    return {
      element: el('ng-component', {}, [el('div', {}, [el('div', {}, [form])])]),
      toolbar: [{ id: 'toolbar-button-navigateToList', label: 'Anuluj', onClick: function () { App.show('units'); } }]
    };
  };

  // ---- unit view ------------------------------------------------------------------------------------------------

  function shown(label, text, inputGroup) {
    var p = el('p', { class: 'form-control-static', text: text });
    return el('div', { class: 'form-group' }, [el('label', { text: label }),
      el('div', {}, [inputGroup ? el('div', { class: 'input-group' }, [p]) : p])]);
  }

  App.screens.unitView = function (code) {
    var u = App.unit(code);
    var element = el('cesarz-unit-view', {}, [
      el('div', { class: 'screen-title', text: 'Jednostka ' + u.code }),
      el('div', {}, [el('div', {}, [el('form', {}, [el('div', {}, [
        el('div', {}, [
          shown('Kod', u.code),
          shown('Nazwa skrócona', u.shortName),
          shown('Nazwa', u.name),
          shown('Jednostka nadrzędna', u.parent),
          shown('Poziom', u.level),
          shown('Typ', u.type)
        ]),
        el('div', {}, [
          shown('RDW', u.isRdw ? 'tak' : 'nie'),
          shown('WN', u.isWn ? 'tak' : 'nie'),
          shown('Data utworzenia', u.date, true),
          shown('Data likwidacji', u.liquidationDate || '', true),
          shown('REGON', u.regon),
          shown('REGON2', u.regon2),
          shown('NIP', u.nip),
          shown('Opis', u.description)
        ])
      ])])])])
    ]);
    return {
      element: element,
      toolbar: [{ id: 'toolbar-button-navigateToList', label: 'Powrót', onClick: function () { App.show('units'); } }]
    };
  };

  // ---- liquidation ----------------------------------------------------------------------------------------------

  function liquidate(u) {
    var date = el('input', { class: 'form-control', type: 'text' });
    var holder = el('div');
    var cal = null;
    function close() {
      if (cal) cal.remove();
      cal = null;
      date.classList.remove('active');
    }
    var toggle = el('button', { class: 'btn btn-default', onclick: function () {
      if (cal) return close();
      cal = calendar(date.value, null, function (text) {
        date.value = text;
        close();
      });
      holder.appendChild(cal);
      date.classList.add('active');
    } }, ['Kalendarz']);
    var body = el('div', {}, ['Data likwidacji:',
      el('div', { class: 'input-group' }, [date, el('div', { class: 'input-group-btn' }, [toggle])]),
      holder]);
    App.modal({
      title: 'Likwidacja jednostki ' + u.shortName,
      body: [body],
      buttons: [
        { label: 'Likwiduj', class: 'btn btn-warning', onClick: function () {
          u.liquidated = true;
          u.liquidationDate = date.value;
          App.save();
          App.show('units');
          App.success('Jednostka ' + u.code + ' została zlikwidowana z dniem ' + u.liquidationDate + '.');
        } },
        { label: 'Anuluj', class: 'btn btn-primary' }
      ]
    });
  }
}());
