/* Part of the stand-in for the "cesarz" web application (see README): the statements list, the init modal and the
   report forms (one form engine fed by the definitions below), SumUp, submit, approval, deletion.
   Data model: App.db.reports[App.reportKey(unit, year, code)] =
     { unit, year, code, status: 'Otwarty'|'Zatwierdzony', values: { inputId: '1 234,56' or '' }, remarks: [text, text] } */
var Reports = (function () {
  'use strict';

  var KINDS = [
    { code: 'BILJ', name: 'Bilans', file: 'B-Jed' },
    { code: 'ZS', name: 'Rachunek zysków i strat', file: 'F-Rzs' },
    { code: 'FJ', name: 'Zmiany w funduszu jedn.', file: 'F-Zzf' },
    { code: 'ST', name: 'Rb-ST' }
  ];

  // Definitions. A tab holds either amount positions of one sheet (pos: form order) with their SumUp rules (in the
  // order they run, children first), or the remarks pane (notes: amount rows UWG|N-n-NOTEAMOUNT, then remark rows).
  // 'X.1..5' stands for X.1 X.2 … X.5 (in a rule: X.1+X.2+…+X.5); 'X.I..VI' does the same with roman numbers.
  var DEFS = {
    BILJ: { cols: ['K-P', 'K-K'], tabs: [
      { title: 'Aktywa', sheet: 'AKT',
        pos: 'A A.I A.II A.II.1 A.II.1.1..5 A.II.2 A.II.3 A.III A.IV A.IV.1..3 A.V ' +
          'B B.I B.I.1..4 B.II B.II.1..5 B.III B.III.1..7 B.IV SA',
        rules: ['A.II.1=A.II.1.1..5', 'A.II=A.II.1+A.II.2+A.II.3', 'A.IV=A.IV.1..3', 'A=A.I+A.II+A.III+A.IV+A.V',
          'B.I=B.I.1..4', 'B.II=B.II.1..5', 'B.III=B.III.1..7', 'B=B.I+B.II+B.III+B.IV', 'SA=A+B'] },
      { title: 'Pasywa', sheet: 'PAS',
        pos: 'A A.I A.II A.II.1 A.II.2 A.III A.IV A.V B C C.I C.II C.II.1..7 C.III D D.1 D.2 E E.I E.II SP',
        rules: ['A.II=A.II.1-A.II.2', 'A=A.I+A.II-A.III-A.IV+A.V', 'C.II=C.II.1..7', 'C=C.I+C.II+C.III',
          'D=D.1+D.2', 'E=E.I+E.II', 'SP=A+B+C+D+E'] },
      { title: 'Uwagi', notes: 7, remarks: 2 }] },
    ZS: { cols: ['K-P', 'K-K'], tabs: [
      { title: 'Rachunek zysków i strat', sheet: 'POZ',
        pos: 'A A.I..VI B B.I..X C D D.I..III E E.I..II F G G.I..III H H.I..II K L M N',
        rules: ['A=A.I..VI', 'B=B.I..X', 'C=A-B', 'D=D.I..III', 'E=E.I..II', 'F=C+D-E', 'G=G.I..III', 'H=H.I..II',
          'K=F+G-H', 'N=K-L-M'] },
      { title: 'Uwagi', notes: 1, remarks: 2 }] },
    FJ: { cols: ['K-P', 'K-K'], tabs: [
      { title: 'Zmiany w funduszu jedn.', sheet: 'POZ',
        pos: 'I I.1 I.1.1..10 I.2 I.2.1..9 II III III.1 III.2 IV V',
        rules: ['I.1=I.1.1..10', 'I.2=I.2.1..9', 'II=I+I.1-I.2', 'III=III.1-III.2', 'V=II+III-IV'] },
      { title: 'Uwagi', notes: 0, remarks: 2 }] },
    ST: { cols: ['C1'], tabs: [
      { title: 'Rb-ST', sheet: 'POZ', pos: 'Stan Stan.1 Stan.2 Inf.', rules: [] }] }
  };

  var COLUMN_TITLES = { 'K-P': 'Stan na początek roku', 'K-K': 'Stan na koniec roku', C1: 'Kwota' };
  var ROMAN = ['I', 'II', 'III', 'IV', 'V', 'VI', 'VII', 'VIII', 'IX', 'X'];

  // 'A.II.1.1..3' -> ['A.II.1.1', 'A.II.1.2', 'A.II.1.3']; anything else -> [token]
  function expand(token) {
    var m = /^(.*\.)([^.]+)\.\.([^.]+)$/.exec(token);
    if (!m) return [token];
    var roman = ROMAN.indexOf(m[2]) >= 0;
    var from = roman ? ROMAN.indexOf(m[2]) + 1 : Number(m[2]), to = roman ? ROMAN.indexOf(m[3]) + 1 : Number(m[3]);
    var out = [];
    for (var i = from; i <= to; i++) out.push(m[1] + (roman ? ROMAN[i - 1] : i));
    return out;
  }

  function flatten(lists) { return [].concat.apply([], lists); }

  // 'A=A.I+A.II-A.III' -> { target: 'A', terms: [{ sign: 1, pos: 'A.I' }, …] }
  function parseRule(text) {
    var parts = text.split('='), terms = [];
    var re = /([+-]?)([^+-]+)/g, m;
    while ((m = re.exec(parts[1]))) {
      expand(m[2]).forEach(function (pos) { terms.push({ sign: m[1] === '-' ? -1n : 1n, pos: pos }); });
    }
    return { target: parts[0], terms: terms };
  }

  function amountTabs(code) { return DEFS[code].tabs.filter(function (t) { return t.sheet; }); }
  function remarksTab(code) { return DEFS[code].tabs.filter(function (t) { return !t.sheet; })[0] || null; }

  function totalsOf(tab) {
    return tab.rules.map(function (r) { return r.split('=')[0]; });
  }

  function positions(code) {
    return flatten(amountTabs(code).map(function (tab) {
      var totals = totalsOf(tab);
      return flatten(tab.pos.split(' ').map(expand)).map(function (p) {
        return { id: tab.sheet + '|P-' + p, total: totals.indexOf(p) >= 0 };
      });
    }));
  }

  function notes(code) {
    var tab = remarksTab(code);
    return tab ? tab.notes : 0;
  }

  function noteId(n) { return 'UWG|N-' + n + '-NOTEAMOUNT'; }

  // Every value id of a kind: positions × columns, then the note amounts.
  function valueIds(code) {
    var ids = [];
    positions(code).forEach(function (p) {
      DEFS[code].cols.forEach(function (c) { ids.push(p.id + '|' + c); });
    });
    for (var n = 1; n <= notes(code); n++) ids.push(noteId(n));
    return ids;
  }

  // SumUp: recomputes every total of a values map in place, rules in order, per column.
  function sumUp(code, values) {
    amountTabs(code).forEach(function (tab) {
      tab.rules.map(parseRule).forEach(function (rule) {
        DEFS[code].cols.forEach(function (col) {
          var sum = 0n;
          rule.terms.forEach(function (t) {
            var c = App.parseCents(values[tab.sheet + '|P-' + t.pos + '|' + col] || '');
            if (c !== null) sum += t.sign * c;
          });
          values[tab.sheet + '|P-' + rule.target + '|' + col] = App.formatCents(sum);
        });
      });
    });
    return values;
  }

  // A new report of a kind: status Otwarty, every value and remark empty.
  function emptyReport(unit, year, code) {
    var values = {}, remarks = [];
    valueIds(code).forEach(function (id) { values[id] = ''; });
    for (var i = 0; i < (remarksTab(code) ? remarksTab(code).remarks : 0); i++) remarks.push('');
    return { unit: unit, year: year, code: code, status: 'Otwarty', values: values, remarks: remarks };
  }

  function kindByName(name) { return KINDS.filter(function (k) { return k.name === name; })[0] || null; }
  function kindByCode(code) { return KINDS.filter(function (k) { return k.code === code; })[0]; }
  function format(text) { return App.formatCents(App.parseCents(text || '')); }

  // ---- statements list -----------------------------------------------------------------------------------------

  App.screens.statements = function () {
    var ctx = App.context;
    var tbody = App.el('tbody');
    var rendered = App.el('span', { class: 'select2-selection__rendered' });
    var container, dropdown = null;

    function renderRows() {
      var unit = App.unit(ctx.unit);
      rendered.textContent = unit ? unit.shortName : '';
      tbody.textContent = '';
      KINDS.forEach(function (kind) {
        var report = App.db.reports[App.reportKey(ctx.unit, ctx.year, kind.code)];
        var tr = App.el('tr', { id: kind.name, class: ctx.row === kind.name ? 'selected' : null, onclick: function () {
          ctx.row = kind.name;
          Array.prototype.forEach.call(tbody.children, function (r) { r.classList.toggle('selected', r === tr); });
        } }, [kind.name, kind.code, String(ctx.year), report ? report.status : 'Brak'].map(function (text) {
          return App.el('td', {}, [App.el('div', { text: text })]);
        }));
        tbody.appendChild(tr);
      });
    }

    // select2-like unit picker: a click on the selection opens a dropdown with a search field and the matching units.
    function closeDropdown() {
      if (dropdown) dropdown.remove();
      dropdown = null;
    }
    function pick(unit) {
      ctx.unit = unit.code;
      closeDropdown();
      renderRows();
    }
    function openDropdown() {
      if (dropdown) { closeDropdown(); return; }
      var results = App.el('ul', { class: 'select2-results', style: 'list-style:none;margin:0;padding:0' });
      var search = App.el('input', { class: 'select2-search__field', type: 'text', autocomplete: 'off' });
      function matches() {
        var q = search.value.toLowerCase();
        return App.db.units.filter(function (u) { return u.shortName.toLowerCase().indexOf(q) >= 0; });
      }
      function fill() {
        results.textContent = '';
        matches().forEach(function (u) {
          results.appendChild(App.el('li', { class: 'select2-results__option', style: 'cursor:pointer',
            onclick: function () { pick(u); } }, [u.shortName]));
        });
      }
      search.addEventListener('input', fill);
      search.addEventListener('keydown', function (event) {
        if (event.key === 'Enter') {
          event.preventDefault();
          var first = matches()[0];
          if (first) pick(first);
        } else if (event.key === 'Escape') {
          closeDropdown();
        }
      });
      dropdown = App.el('span', { class: 'select2-dropdown', style: 'display:block;border:1px solid #aaa;padding:2px' },
        [App.el('span', { class: 'select2-search', style: 'display:block' }, [search]), results]);
      fill();
      container.appendChild(dropdown);
      search.focus();
    }

    container = App.el('span', { class: 'select2 select2-container',
      style: 'display:inline-block;min-width:260px;vertical-align:top' }, [
      App.el('span', { class: 'selection' }, [
        App.el('span', { class: 'select2-selection', style: 'display:block;border:1px solid #aaa;cursor:pointer;padding:2px',
          onclick: openDropdown }, [
          rendered,
          App.el('span', { class: 'select2-selection__arrow',
            style: 'display:inline-block;width:16px;height:14px;float:right;text-align:center' }, ['▾'])
        ])
      ])
    ]);

    var year = App.el('select', { name: 'selectedYear', onchange: function () {
      ctx.year = Number(year.value);
      renderRows();
    } }, [2016, 2017, 2018].map(function (y) {
      return App.el('option', { value: String(y), selected: y === ctx.year }, [String(y)]);
    }));
    year.value = String(ctx.year);

    var screen = App.el('cesarz-statements-list', {}, [
      App.el('div', { style: 'margin:4px 0' }, [App.el('span', { id: 'select' }, [container]), ' ', year]),
      App.el('div', {}, [App.el('div', {}, [App.el('table', {}, [
        App.el('thead', {}, [App.el('tr', {}, ['Sprawozdanie', 'Kod', 'Rok', 'Status'].map(function (t) {
          return App.el('th', { text: t });
        }))]),
        tbody
      ])])])
    ]);
    renderRows();

    return { element: screen, toolbar: [
      { id: 'toolbar-button-openSelected', label: 'Otwórz', type: 'button', onClick: function () {
        var kind = kindByName(ctx.row);
        if (kind) openReport(ctx.unit, ctx.year, kind.code);
      } },
      { id: 'toolbar-button-exportMany', label: 'Eksport', type: 'button', onClick: function () {
        App.show('export');
      } },
      { id: 'toolbar-button-onImport', label: 'Import', type: 'button', onClick: function () {
        Transfer.openImport();
      } }
    ] };
  };

  // The selected report exists -> its form; missing -> the init modal, whose confirm creates it.
  function openReport(unit, year, code) {
    var key = App.reportKey(unit, year, code);
    if (App.db.reports[key]) { App.show('report', key); return; }
    App.modal({ body: ['Czy zainicjować sprawozdanie ' + code + ' za rok ' + year + '?'], buttons: [
      { label: 'Tak', class: 'btn btn-default', type: 'button', onClick: function () {
        App.db.reports[key] = emptyReport(unit, year, code);
        App.save();
        App.show('report', key);
      } },
      { label: 'Nie', class: 'btn btn-primary', type: 'button' }
    ] });
  }

  // ---- report form ---------------------------------------------------------------------------------------------

  App.screens.report = function (key) {
    var report = App.db.reports[key];
    var code = report.code, def = DEFS[code], kind = kindByCode(code);
    var inputs = {}, textareas = [];

    function amountInput(id) {
      var input = App.el('input', { id: id, type: 'text', value: format(report.values[id]) });
      inputs[id] = input;
      return input;
    }

    function amountPane(tab) {
      var totals = totalsOf(tab);
      var rows = flatten(tab.pos.split(' ').map(expand)).map(function (p) {
        return App.el('tr', { class: totals.indexOf(p) >= 0 ? 'total' : null }, [App.el('td', { text: p })]
          .concat(def.cols.map(function (col) {
            return App.el('td', {}, [amountInput(tab.sheet + '|P-' + p + '|' + col)]);
          })));
      });
      return App.el('table', { class: 'amounts' }, [
        App.el('thead', {}, [App.el('tr', {}, [App.el('th', { text: 'Pozycja' })].concat(def.cols.map(function (c) {
          return App.el('th', { text: COLUMN_TITLES[c] });
        })))]),
        App.el('tbody', {}, rows)
      ]);
    }

    // Remarks pane: one wrapper div whose div children are the rows <div><div>label</div><div>field</div></div>.
    function remarksPane(tab) {
      var rows = [];
      for (var n = 1; n <= tab.notes; n++) {
        rows.push(App.el('div', {}, [App.el('div', { text: 'Nota ' + n }), App.el('div', {}, [amountInput(noteId(n))])]));
      }
      for (var r = 0; r < tab.remarks; r++) {
        var area = App.el('textarea', { rows: '2', cols: '60' });
        area.value = report.remarks[r] || '';
        textareas.push(area);
        rows.push(App.el('div', {}, [App.el('div', { text: 'Uwagi ' + (r + 1) }), App.el('div', {}, [area])]));
      }
      return App.el('div', {}, rows);
    }

    var lis = [], panes = [];
    function activate(index) {
      lis.forEach(function (li, i) {
        li.classList.toggle('active', i === index);
        li.style.fontWeight = i === index ? 'bold' : 'normal';
      });
      panes.forEach(function (pane, i) { pane.hidden = i !== index; });
    }
    def.tabs.forEach(function (tab, i) {
      lis.push(App.el('li', {}, [App.el('a', { style: 'cursor:pointer', onclick: function () { activate(i); } },
        [App.el('span', { text: tab.title })])]));
      panes.push(App.el('tab', {}, [tab.sheet ? amountPane(tab) : remarksPane(tab)]));
    });
    activate(0);

    var header = App.el('div', { class: 'row', tabindex: '-1', style: 'text-align:center;padding:4px 0' });
    function renderHeader() {
      var unit = App.unit(report.unit);
      header.textContent = [kind.name, unit ? unit.shortName : report.unit, report.year, report.status].join(' · ');
    }
    renderHeader();

    var form = App.el('form', { onsubmit: function (event) { event.preventDefault(); } }, [
      header,
      App.el('div', {}, [App.el('tabset', {}, [
        App.el('ul', { class: 'nav nav-tabs', style: 'list-style:none;display:flex;gap:16px;padding:0' }, lis),
        App.el('div', { class: 'tab-content' }, panes)
      ])])
    ]);

    function current() {
      var values = {};
      Object.keys(inputs).forEach(function (id) { values[id] = inputs[id].value; });
      return values;
    }

    function submit() {
      var values = current();
      Object.keys(values).forEach(function (id) { values[id] = format(values[id]); });
      report.values = values;
      report.remarks = textareas.map(function (t) { return t.value; });
      App.save();
      App.success('Sprawozdanie zostało zapisane.');
    }

    function sumUpForm() {
      var values = sumUp(code, current());
      Object.keys(inputs).forEach(function (id) {
        if (inputs[id].value !== values[id]) inputs[id].value = values[id];
      });
    }

    var toolbar = [
      { id: 'toolbar-button-onSubmit', label: 'Zapisz', onClick: submit },
      { id: 'toolbar-button-onApprove', label: 'Zatwierdź', onClick: function () {
        App.confirm('Czy zatwierdzić sprawozdanie?', function () {
          report.status = 'Zatwierdzony';
          App.save();
          renderHeader();
          App.success('Sprawozdanie zostało zatwierdzone.');
        });
      } },
      { id: 'toolbar-button-onDelete', label: 'Usuń', onClick: function () {
        App.confirm('Czy usunąć sprawozdanie?', function () {
          delete App.db.reports[key];
          App.save();
          App.show('statements');
          App.success('Sprawozdanie zostało usunięte.');
        });
      } },
      { id: 'toolbar-button-onCancel', label: 'Zamknij', onClick: function () { App.show('statements'); } }
    ];
    // #5–#15: further buttons of the real form that the stand-in does not offer (disabled).
    [['onPrint', 'Drukuj'], ['onPreview', 'Podgląd'], ['onValidate', 'Weryfikuj'], ['onCorrection', 'Korekta'],
      ['onHistory', 'Historia'], ['onAttachments', 'Załączniki'], ['onCopyPrevious', 'Kopiuj z poprzedniego roku'],
      ['onCompare', 'Porównaj'], ['onComments', 'Komentarze'], ['onSign', 'Podpisz'], ['onSend', 'Wyślij']
    ].forEach(function (b) {
      toolbar.push({ id: 'toolbar-button-' + b[0], label: b[1], disabled: true });
    });
    toolbar.push({ id: 'toolbar-button-onSumUp', label: 'Sumuj', onClick: sumUpForm });
    toolbar.forEach(function (b) { b.type = 'button'; });

    return { element: App.el('ng-component', {}, [App.el('div', {}, [form])]), toolbar: toolbar };
  };

  return { KINDS: KINDS, positions: positions, notes: notes, noteId: noteId, sumUp: sumUp, emptyReport: emptyReport,
    columns: function (code) { return DEFS[code].cols; } };
}());
